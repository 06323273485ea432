/*
 * Stores the two caches passed in and supplies unwrapNode, which finds the DrawModifierNode behind
 * a Compose modifier node by reading private fields through Field objects taken from Globals.
 */
package app.replay3;

import java.lang.reflect.Field;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.DrawModifierNode;

import kotlin.jvm.internal.Intrinsics;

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
     * Returns a DrawModifierNode directly, or finds one by reflecting into DelegatingNode wrappers and
     * recursing. Any other type, a rejected compat node, or a failed lookup gives null.
     */
    public static DrawModifierNode unwrapNode(Modifier.Node node) {
        DrawModifierNode result = null;
        if (node instanceof DrawModifierNode) {
            final DelegatableNode delegatingNode = (DrawModifierNode) node;
            // Compat nodes are recognised by simple class name, so this check holds only while
            // that class is named BackwardsCompatNode.
            if (Intrinsics.areEqual(delegatingNode.getNode().getClass().getSimpleName(), "BackwardsCompatNode")) {
                final Modifier.Node innerNode = delegatingNode.getNode();
                Integer flagValue;
                try {
                    // The Field comes from a lazy holder in Globals; a null Field, a non-Integer
                    // value or any Throwable from the lookup or the read leaves flagValue null.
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
                    flagValue = null;
                }
                // A compat node is only accepted when its reflected value is 4.
                if (flagValue == null || flagValue.intValue() != 4) {
                    // Clearing node makes the cast below return null, so a compat node reading 3,
                    // or with no readable value, is rejected.
                    node = null;
                }
            }
            result = (DrawModifierNode) node;
        } else if (node instanceof DelegatingNode) {
            final DelegatingNode wrapper = (DelegatingNode) node;
            Modifier.Node wrappedNode;
            try {
                // Reads the wrapped node from the wrapper through the Field held by styleMapper;
                // as above, failures of any kind yield null rather than propagate.
                final Field field = (Field) Globals.styleMapper.getValue();
                Object value;
                if (field != null) {
                    value = field.get(wrapper);
                } else {
                    value = null;
                }
                if (value instanceof Modifier.Node) {
                    wrappedNode = (Modifier.Node) value;
                } else {
                    wrappedNode = null;
                }
            } catch (Throwable e) {
                wrappedNode = null;
            }
            if (wrappedNode != null) {
                // Recursion follows the chain of wrappers one level per call until it reaches a
                // draw node or a non-wrapper; for example, a wrapper around a wrapper around a
                // DrawModifierNode returns that draw node after two field reads.
                result = unwrapNode(wrappedNode);
            }
        }
        return result;
    }
}
