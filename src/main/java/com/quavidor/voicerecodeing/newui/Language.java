/*
 * Holds one selectable language entry: a display name, a code and a resource id, all fixed at
 * construction. Only the selection flag can change, and it starts false.
 */
package com.quavidor.voicerecodeing.newui;

public class Language {
    private final String languageName;
    private final int languageResourceId;
    /**
     * setSelected changes only this entry. Keeping a single entry selected across a list is up to
     * the caller.
     */
    private boolean isSelected;
    private final String languageCode;

    public Language(String languageName, String languageCode, int languageResourceId) {
        this.languageName = languageName;
        this.languageCode = languageCode;
        this.languageResourceId = languageResourceId;
        this.isSelected = false;
    }

    public String getLanguageName() {
        return languageName;
    }

    public int getLanguageResourceId() {
        return languageResourceId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getLanguageCode() {
        return languageCode;
    }
}
