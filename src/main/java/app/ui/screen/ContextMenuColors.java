package app.ui.screen;

import p1.v_2;

import ub.m_2;

/**
 * Colors are packed longs compared through v_2, not with ==.
 */
public final class ContextMenuColors {
    public final long backgroundColor;
    public final long disabledIconColor;
    public final long disabledTextColor;
    public final long iconColor;
    public final long textColor;

    /**
     * All parameters are long. A swapped argument order still compiles, so keep this order at call
     * sites.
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
            // Any single differing colour makes the objects unequal.
            if (!v_2.c(this.backgroundColor, other.backgroundColor) ||
                    !v_2.c(this.textColor, other.textColor) ||
                    !v_2.c(this.iconColor, other.iconColor) ||
                    !v_2.c(this.disabledTextColor, other.disabledTextColor) ||
                    !v_2.c(this.disabledIconColor, other.disabledIconColor)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Folds the fields in equals order with multiplier 31. Add any new colour to equals,
        // hashCode and toString together.
        int v = v_2.i(this.backgroundColor) * 31;
        v = m_2.n(this.textColor, v, 31);
        v = m_2.n(this.iconColor, v, 31);
        v = m_2.n(this.disabledTextColor, v, 31);
        return v_2.i(this.disabledIconColor) + v;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ContextMenuColors(backgroundColor=");
        m_2.i(this.backgroundColor, builder, ", textColor=");
        m_2.i(this.textColor, builder, ", iconColor=");
        m_2.i(this.iconColor, builder, ", disabledTextColor=");
        m_2.i(this.disabledTextColor, builder, ", disabledIconColor=");
        return builder.append((Object) v_2.j(this.disabledIconColor)).append(')').toString();
    }
}
