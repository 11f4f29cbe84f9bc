package com.elvobex.app.model;

/**
 * A language the user can choose
 *
 */

public class LangInfo {
    public int id;
    public String lang;

    public LangInfo(int id, String lang) {
        this.id = id;
        this.lang = lang;
    }
}
