// Stand-in for the Google Mobile Ads SDK (not served): the request configuration and its builder.
package p2;

public final class u_2 {
    private u_2() {
    }

    public static final class a_2 {
        public u_2 a() {
            return new u_2();
        }
    }
}
