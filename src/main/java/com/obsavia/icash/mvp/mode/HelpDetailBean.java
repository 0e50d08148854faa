/*
 * Holds one help entry, a title and its content, as private strings with plain getters and setters
 * and no checks.
 */
package com.obsavia.icash.mvp.mode;

import java.io.Serializable;

public class HelpDetailBean implements Serializable {
    private String helpContent;
    private String helpTitle;

    public String getHelpContent() {
        return helpContent;
    }

    public String getHelpTitle() {
        return helpTitle;
    }

    public void setHelpContent(String helpContent) {
        this.helpContent = helpContent;
    }

    public void setHelpTitle(String helpTitle) {
        this.helpTitle = helpTitle;
    }
}
