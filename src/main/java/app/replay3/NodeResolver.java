package app.replay3;

import java.lang.reflect.Field;

import kotlin.jvm.internal.Intrinsics;

/**
 * The logger is only checked, never stored.
 */
public final class NodeResolver {

    public final BitmapPoolHolder nodeCache;

    public final ViewMaskResolver viewCache;

    public NodeResolver(final DelegatingLogger delegatingLogger, final ViewMaskResolver viewCache, final BitmapPoolHolder nodeCache) {
        Intrinsics.checkNotNullParameter(delegatingLogger, "logger");
        Intrinsics.checkNotNullParameter(viewCache, "viewCache");
        Intrinsics.checkNotNullParameter(nodeCache, "nodeCache");
        this.viewCache = viewCache;
        this.nodeCache = nodeCache;
    }

    /**
     * Returns a g2.m_2 node directly, or finds one by reflecting into g2.i_2 wrappers and
     * recursing. Any other type, a rejected compat node, or a failed lookup gives null.
     */
    public static g2.m_2 unwrapNode(i1.m_2 node) {
        g2.m_2 result = null;
        if (node instanceof g2.m_2) {
            final g2.h_2 delegatingNode = (g2.m_2) node;
            if (Intrinsics.areEqual(delegatingNode.getNode().getClass().getSimpleName(), "BackwardsCompatNode")) {
                final i1.m_2 innerNode = delegatingNode.getNode();
                Integer flagValue;
                try {
                    final Field field = (Field) Globals.metricsMapper.getValue();
                    Object value;
                    if (field != null) {
                        value = field.get(innerNode);
                    } else {
                        value = null;
                    }
                    if (value instanceof Integer) {
                        flagValue = (Integer) value;
                    } else {
                        flagValue = null;
                    }
                } catch (Throwable e) {
                    // Any reflection failure counts as no value, so the compat node is rejected.
                    flagValue = null;
                }
                // A compat node is only accepted when its reflected value is 4.
                if (flagValue == null || flagValue.intValue() != 4) {
                    node = null;
                }
            }
            result = (g2.m_2) node;
        } else if (node instanceof g2.i_2) {
            final g2.i_2 wrapper = (g2.i_2) node;
            i1.m_2 wrappedNode;
            try {
                final Field field = (Field) Globals.styleMapper.getValue();
                Object value;
                if (field != null) {
                    value = field.get(wrapper);
                } else {
                    value = null;
                }
                if (value instanceof i1.m_2) {
                    wrappedNode = (i1.m_2) value;
                } else {
                    wrappedNode = null;
                }
            } catch (Throwable e) {
                wrappedNode = null;
            }
            // Recursion goes through nested wrappers until it reaches a node that is not a
            // wrapper.
            if (wrappedNode != null) {
                result = unwrapNode(wrappedNode);
            }
        }
        return result;
    }
}
