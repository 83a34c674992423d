package com.lordenor.studentend.ui.im.emoji;

/**
 * 表情：one emoji by its code point; id 0 is the delete key at the end of each page.
 */
public class EmojiBean {
    private int id;
    private int unicodeInt;

    public EmojiBean(int id, int unicodeInt) {
        this.id = id;
        this.unicodeInt = unicodeInt;
    }

    public int getId() {
        return id;
    }

    /** The emoji as text. */
    public String getUnicodeInt() {
        return new String(Character.toChars(unicodeInt));
    }
}
