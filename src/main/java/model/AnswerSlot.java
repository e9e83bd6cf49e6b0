/*
 * Holds one answer position's mutable state: an editable flag and the letter tile placed in it,
 * both replaceable through setters with no checks.
 */
package model;

public final class AnswerSlot {
    private boolean editable;
    private LetterTile letter;

    public AnswerSlot(boolean editable, LetterTile letter) {
        this.editable = editable;
        this.letter = letter;
    }

    public final boolean isEditable() {
        return editable;
    }

    public final void setEditable(boolean editable) {
        this.editable = editable;
    }

    public final LetterTile getLetter() {
        return letter;
    }

    public final void setLetter(LetterTile letter) {
        this.letter = letter;
    }
}
