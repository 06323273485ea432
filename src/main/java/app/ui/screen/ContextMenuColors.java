/*
 * Value holder for the five colors of a context menu: background, plus text and icon colors for
 * enabled and disabled items. equals, hashCode and toString each go through ComposeJava's color
 * helpers field by field, so two instances are equal exactly when all five pairs compare equal
 * there.
 */
package app.ui.screen;

import ui.ComposeJava;

/**
 * Colors are packed longs compared as Colors, not with ==.
 */
public final class ContextMenuColors {
    public final long backgroundColor;
    public final long disabledIconColor;
    public final long disabledTextColor;
    public final long iconColor;
    public final long textColor;

    /**
     * The argument order differs from the field declaration order: background, text, icon,
     * disabledText, disabledIcon.
     */
    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor,
                             long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof ContextMenuColors)) {
            ContextMenuColors other = (ContextMenuColors) obj;
            // The first mismatching color returns false; a null or non-ContextMenuColors argument
            // reaches the final return false.
            if (!ComposeJava.colorEquals(this.backgroundColor, other.backgroundColor) ||
                    !ComposeJava.colorEquals(this.textColor, other.textColor) ||
                    !ComposeJava.colorEquals(this.iconColor, other.iconColor) ||
                    !ComposeJava.colorEquals(this.disabledTextColor, other.disabledTextColor) ||
                    !ComposeJava.colorEquals(this.disabledIconColor, other.disabledIconColor)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Folds the five hashes as (((b*31+t)*31+i)*31+dt)*31+di. If every colorHashCode were 1,
        // this gives 31, 992, 30783 and 954304, then 954305. It stays consistent with equals as
        // long as colorHashCode agrees with colorEquals.
        int v = ComposeJava.colorHashCode(this.backgroundColor) * 31;
        v = (ComposeJava.colorHashCode(this.textColor) + v) * 31;
        v = (ComposeJava.colorHashCode(this.iconColor) + v) * 31;
        v = (ComposeJava.colorHashCode(this.disabledTextColor) + v) * 31;
        return ComposeJava.colorHashCode(this.disabledIconColor) + v;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ContextMenuColors(backgroundColor=");
        builder.append(ComposeJava.colorToString(this.backgroundColor)).append(", textColor=");
        builder.append(ComposeJava.colorToString(this.textColor)).append(", iconColor=");
        builder.append(ComposeJava.colorToString(this.iconColor)).append(", disabledTextColor=");
        builder.append(ComposeJava.colorToString(this.disabledTextColor)).append(", disabledIconColor=");
        return builder.append((Object) ComposeJava.colorToString(this.disabledIconColor)).append(')').toString();
    }
}
