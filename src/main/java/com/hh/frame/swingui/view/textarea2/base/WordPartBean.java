package com.hh.frame.swingui.view.textarea2.base;

/**
 * A model range, given by start offset and length, with an optional word.
 */
public class WordPartBean {
    private int offs;
    private int len;
    private String word;

    /**
     * Empty range at offset 0 with no word.
     */
    public WordPartBean() {
        this(0, 0);
    }

    public WordPartBean(int startOffset, int length) {
        offs = startOffset;
        len = length;
    }

    /**
     * Returns the location in the model where this range begins.
     *
     * @return the location &gt;= 0
     */
    public int getOffs() {
        return offs;
    }

    /**
     * Sets the location where this range begins.
     *
     * @param s the location &gt;= 0
     */
    public void setOffs(int s) {
        offs = s;
    }

    /**
     * Returns a value that is the length of this range.
     *
     * @return the length &gt;= 0
     */
    public int getLen() {
        return len;
    }

    /**
     * Sets the length of this range.
     *
     * @param l the length &gt;=0
     */
    public void setLen(int l) {
        len = l;
    }

    /**
     * Empty means zero length, whatever the word holds.
     */
    public boolean isEmpty() {
        return getLen() == 0;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getWord() {
        return word;
    }


    @Override
    public String toString() {
        // E.g. offs 5, len 3, word "abc" gives "[start:5,length:3]--abc". The "--" part is left
        // out when word is null.
        StringBuilder sb = new StringBuilder();

        sb.append("[start:").append(offs).append(",");
        sb.append("length:").append(len).append("]");
        if (word != null) {
            sb.append("--").append(word);
        }

        return sb.toString();
    }

}
