/*
 * Holds a language's display name and its short name, each behind a getter and setter pair.
 */
package com.valvitor.ui.Welcome;

public class LangModel {

    private String name;
    private String short_name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }
}
