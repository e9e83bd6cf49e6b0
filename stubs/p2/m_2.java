// Stand-in for the Google Mobile Ads SDK (not served): an ad load error.
package p2;

public final class m_2 {
}
