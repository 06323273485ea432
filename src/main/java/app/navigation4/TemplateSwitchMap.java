/*
 * Builds, once at class load, a lookup table from each page template's ordinal to a fixed case
 * number from 1 to 12, in the order MODULAR through SUBSCRIPTION.
 */
package app.navigation4;

import app1001.common.domain.model.cms.Page;

// Maps each page template to its case number when switching over templates.
public abstract class TemplateSwitchMap {
    /**
     * Indexed by Page.Template ordinal; a slot holding 0 means that template has no case number.
     */
    public static final int[] $SwitchMap$app1001$common$domain$model$cms$Page$Template;

    static {
        // Sized from the runtime values(), so every ordinal is a valid index even if the enum has
        // more constants than are listed here.
        int[] ordinals = new int[Page.Template.values().length];
        // Each assignment sits in its own try, so a constant missing from the runtime enum raises
        // NoSuchFieldError for that line only and leaves its slot at 0 while the rest are still
        // filled.
        try {
            ordinals[Page.Template.MODULAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Page.Template.MY_CONTENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Page.Template.SEARCH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Page.Template.PROFILE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Page.Template.SIGN_IN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Page.Template.EPG.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Page.Template.LANGUAGE_SELECTOR.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Page.Template.TERMS_AND_COND.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Page.Template.HELP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Page.Template.DOWNLOADS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Page.Template.MORE_SETTINGS.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Page.Template.SUBSCRIPTION.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app1001$common$domain$model$cms$Page$Template = ordinals;
    }
}
