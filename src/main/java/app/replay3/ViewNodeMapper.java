/*
 * Converts one queued capture target at a time into a ViewNode for the replay tree, handling both
 * Android views (ViewTarget) and Compose layout nodes (LayoutNodeEntry). mapNode pops the head of
 * a FIFO queue, assigns a stable identity-based id, resolves the inherited mask, links the node
 * under its parent node and appends the child targets to the queue tail. Callers therefore drain
 * the queue breadth-first by calling mapNode until it is empty. The per-type work uses lazily
 * built helpers that consult a ViewMaskResolver for ids, renderings and cached pictures, and
 * unmasked WebViews get a JavaScript bridge tracked in WebViewState.sessions.
 */
package app.replay3;

import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.amplitude.android.sessionreplay.config.MaskLevel;

import androidx.compose.ui.Modifier;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Lazy;

public final class ViewNodeMapper {

    public final DelegatingLogger logger;

    public final ViewMaskResolver store;

    public final WebViewState webState;

    public final Lazy nodeDefaults;

    /**
     * Resolved on the first ViewTarget; mapNode casts it to ReplayDependencies, while
     * composeMapper, built with flag 1, is cast to NodeResolver.
     */
    public final Lazy viewMapper;

    public final Lazy composeMapper;

    public ViewNodeMapper(DelegatingLogger delegatingLogger, ViewMaskResolver viewMaskResolver, WebViewState webState) {
        this.logger = delegatingLogger;
        this.store = viewMaskResolver;
        this.webState = webState;
        this.nodeDefaults = kotlin.LazyKt.lazy(EmptyNodeFactory.INSTANCE);
        this.viewMapper = kotlin.LazyKt.lazy(new ViewTreeNodeFactory(this, 0));
        this.composeMapper = kotlin.LazyKt.lazy(new ViewTreeNodeFactory(this, 1));
    }

    /**
     * Takes the next hierarchy node from the queue, maps it and queues its children.
     */
    public final ViewNode mapNode(kotlin.collections.ArrayDeque queue) {
        // removeFirst throws NoSuchElementException on an empty queue, so callers must check for
        // emptiness before each call.
        HierarchyNode hierarchyNode = (HierarchyNode) queue.removeFirst();
        boolean isViewTarget = hierarchyNode instanceof ViewTarget;
        List emptyList = kotlin.collections.EmptyList.INSTANCE;
        // This initial value matters only in the Compose branch, where it is kept when the parent
        // is amp-mask.
        String maskTag = "amp-mask";
        Pair result;
        if (isViewTarget) {
            ReplayDependencies replayDependencies = (ReplayDependencies) this.viewMapper.getValue();
            ViewTarget viewTarget = (ViewTarget) hierarchyNode;
            replayDependencies.getClass();
            Intrinsics.checkNotNullParameter(viewTarget, "hierarchyNode");
            View view = viewTarget.targetView;
            // Views that fail isCapturable go to the final else branch, which logs and returns
            // ReplayConstants.defaultDispatcher as the result pair.
            if (views.ViewsKt.isCapturable(view)) {
                int[] location = new int[2];
                // Only a view whose parent is not a View adds its on-screen position. Deeper views
                // keep location {0,0}, so their left/top stay relative to their parent.
                if (!(view.getParent() instanceof View)) {
                    view.getLocationOnScreen(location);
                }
                // Density is used only to convert WebView geometry from pixels to dp.
                float density = view.getContext().getResources().getDisplayMetrics().density;
                // Invoked only when this view receives a fresh id below, with that id as argument.
                HierarchyLambda onNewId = new HierarchyLambda(25, view, replayDependencies);
                ViewMaskResolver viewMaskResolver = replayDependencies.viewCache;
                viewMaskResolver.getClass();
                // Stable node id keyed by the view's identity hash
                Map idMap = (Map) viewMaskResolver.lazyMaskState.getValue();
                Integer identityKey = Integer.valueOf(System.identityHashCode(view));
                Object storedId = idMap.get(identityKey);
                // On first sight the view gets a new id, onNewId is notified and the id is stored,
                // so later passes reuse it.
                if (storedId == null) {
                    int newId = IdGenerator.nextId();
                    onNewId.invoke(Integer.valueOf(newId));
                    storedId = Integer.valueOf(newId);
                    idMap.put(identityKey, storedId);
                }
                int nodeId = ((Number) storedId).intValue();
                ViewNode parentNode = viewTarget.node;
                // The mask starts from the parent's tooltip. An amp-mask or amp-unmask tag
                // overrides it unless the parent is amp-mask: parent amp-unmask with tag amp-mask
                // gives amp-mask, and no parent with no tag gives null.
                String mask = parentNode != null ? parentNode.tooltip : null;
                String tagMask;
                if ("amp-mask".equals(view.getTag())) {
                    tagMask = "amp-mask";
                } else if ("amp-unmask".equals(view.getTag())) {
                    tagMask = "amp-unmask";
                } else {
                    tagMask = null;
                }
                // A masked parent always masks its children
                if (Intrinsics.areEqual(mask, "amp-mask")) {
                    mask = "amp-mask";
                } else if (tagMask != null) {
                    mask = tagMask;
                }
                boolean isWebView = view instanceof WebView;
                ViewNode viewNode;
                if (isWebView) {
                    String name = view.getClass().getName();
                    boolean isBlocked = "amp-block".equals(view.getTag());
                    WebView webView = (WebView) view;
                    // WebView geometry is divided by density and truncated; left 300 px at density
                    // 2.0 becomes 150. Scroll is fixed at 0, and the density is stored on the
                    // node.
                    int left = (int) (webView.getLeft() / density);
                    int top = (int) (webView.getTop() / density);
                    float elevation = webView.getZ();
                    int width = (int) (webView.getWidth() / density);
                    int height = (int) (webView.getHeight() / density);
                    Matrix matrix = new Matrix(webView.getMatrix());
                    viewNode = new ViewNode(nodeId, name, null, isBlocked, "iframe", left, top, elevation, width, height, 0, 0, matrix, mask, null, false, Float.valueOf(density), 108511244);
                } else {
                    String name = view.getClass().getName();
                    boolean isBlocked = "amp-block".equals(view.getTag());
                    // Plain views keep pixel units and add the screen offset, which is non-zero
                    // only for the top-level view.
                    int left = view.getLeft() + location[0];
                    int top = view.getTop() + location[1];
                    float elevation = view.getZ();
                    int width = view.getWidth();
                    int height = view.getHeight();
                    int scrollX = view.getScrollX();
                    int scrollY = view.getScrollY();
                    Matrix matrix = new Matrix(view.getMatrix());
                    boolean clipChildren = view instanceof ViewGroup ? ((ViewGroup) view).getClipChildren() : false;
                    viewNode = new ViewNode(nodeId, name, null, isBlocked, "div", left, top, elevation, width, height, scrollX, scrollY, matrix, mask, null, clipChildren, null, 125288460);
                }
                // Linking each node into its parent here builds the output tree while the queue is
                // drained.
                if (parentNode != null) {
                    parentNode.appendChild(viewNode);
                }
                // A node with showPlaceholder set (blocked) is emitted without children or rendering data.
                if (viewNode.showPlaceholder) {
                    result = new Pair(viewNode, emptyList);
                } else {
                    int childId = viewNode.nodeId;
                    String nodeMask = viewNode.tooltip;
                    // Only a WebView that resolves to amp-unmask gets the bridge and the script;
                    // any other WebView falls to the generic path below.
                    if (isWebView && Intrinsics.areEqual(nodeMask, "amp-unmask")) {
                        // Unmasked WebViews get the replay script injected
                        WebView webView = (WebView) view;
                        WebViewState webViewState = replayDependencies.webViewManager;
                        webViewState.getClass();
                        LinkedHashMap sessions = webViewState.sessions;
                        Integer sessionKey = Integer.valueOf(childId);
                        Object session = sessions.get(sessionKey);
                        // A WebViewData session is created once per node id. If the WebView is
                        // attached, the JS interface is added immediately and an attach-state
                        // listener carrying onDetach is registered. If it is not attached, a
                        // listener is added to set it up on attach, the interface is removed and
                        // onDetach runs at once.
                        if (session == null) {
                            n0.u_2 onDetach = new n0.u_2(childId, 1, webViewState);
                            WebViewData webViewData = new WebViewData(childId);
                            if (webView.isAttachedToWindow()) {
                                NativeBridge nativeBridge = new NativeBridge(webViewData, new JsBridge(webViewState));
                                // JavaScript must be enabled for both the bridge and the injected
                                // script to run.
                                webView.getSettings().setJavaScriptEnabled(true);
                                webView.addJavascriptInterface(nativeBridge, "AmplitudeNativeSessionReplay");
                                webViewData.scriptInjected = false;
                            } else {
                                webView.addOnAttachStateChangeListener(new WebViewAttachListener(webView, webViewData, webViewState, webView));
                            }
                            if (!webView.isAttachedToWindow()) {
                                webView.removeJavascriptInterface("AmplitudeNativeSessionReplay");
                                webViewData.scriptInjected = false;
                                onDetach.invoke();
                            } else {
                                webView.addOnAttachStateChangeListener(new WebViewAttachListener(webView, webView, webViewData, onDetach));
                            }
                            sessions.put(sessionKey, webViewData);
                            session = webViewData;
                        }
                        WebViewData webViewData = (WebViewData) session;
                        // A changed URL clears scriptInjected, so the script is evaluated again
                        // for the new page.
                        if (!Intrinsics.areEqual(webViewData.url, webView.getUrl())) {
                            webViewData.url = webView.getUrl();
                            webViewData.scriptInjected = false;
                        }
                        if (!webViewData.scriptInjected) {
                            CaptureLogMessage logMessage = new CaptureLogMessage(webView, 24);
                            webViewState.logger.debugLazy(logMessage);
                            // The flag is set before evaluateJavascript, which completes
                            // asynchronously, so a pass made before WebViewValueCallback runs does
                            // not inject again.
                            webViewData.scriptInjected = true;
                            webView.evaluateJavascript((String) webViewState.script.getValue(), new WebViewValueCallback(webViewState, webViewData, webView));
                        }
                        // WebView content is not traversed; the node is emitted without child
                        // targets.
                        result = new Pair(viewNode, emptyList);
                    } else {
                        boolean isViewGroup = view instanceof ViewGroup;
                        if (isViewGroup) {
                            ViewGroup viewGroup = (ViewGroup) view;
                            // A ViewGroup with a ColorDrawable background is represented by that
                            // colour stored in textColor. Any other background, or none, takes its
                            // rendering from resolveMask.
                            Drawable background = viewGroup.getBackground();
                            ColorDrawable colorDrawable = background instanceof ColorDrawable ? (ColorDrawable) background : null;
                            Integer backgroundColor = colorDrawable != null ? Integer.valueOf(colorDrawable.getColor()) : null;
                            if (backgroundColor == null) {
                                viewNode.transientProps.bitmapRendering = viewMaskResolver.resolveMask(viewGroup, childId, nodeMask);
                            } else {
                                viewNode.textColor = backgroundColor;
                            }
                            // Each direct child is mapped through HierarchyLambda with this node
                            // as parent, and toList queues the children in child order.
                            kotlin.sequences.Sequence children = kotlin.sequences.SequencesKt.map(androidx.core.view.ViewGroupKt.getChildren(viewGroup), new HierarchyLambda(27, viewNode, replayDependencies));
                            result = new Pair(viewNode, kotlin.sequences.SequencesKt.toList(children));
                        } else {
                            // A leaf view takes its rendering from resolveMask using its own id
                            // and mask.
                            viewNode.transientProps.bitmapRendering = viewMaskResolver.resolveMask(view, childId, nodeMask);
                            result = new Pair(viewNode, emptyList);
                        }
                    }
                }
            } else {
                CaptureLogMessage logMessage = new CaptureLogMessage(viewTarget, 28);
                replayDependencies.logger.debugLazy(logMessage);
                result = ReplayConstants.defaultDispatcher;
            }
        } else {
            // Only ViewTarget and LayoutNodeEntry are handled; any other HierarchyNode subtype
            // throws NoWhenBranchMatchedException.
            if (!(hierarchyNode instanceof LayoutNodeEntry)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            NodeResolver nodeResolver = (NodeResolver) this.composeMapper.getValue();
            LayoutNodeEntry layoutNodeEntry = (LayoutNodeEntry) hierarchyNode;
            nodeResolver.getClass();
            Intrinsics.checkNotNullParameter(layoutNodeEntry, "hierarchyNode");
            androidx.compose.ui.node.LayoutNode layoutNode = layoutNodeEntry.layoutNode;
            Intrinsics.checkNotNullParameter(layoutNode, "<this>");
            // Compose nodes that are detached, unplaced or have zero width or height produce the
            // default result and queue nothing.
            if (layoutNode.isAttached() && layoutNode.isPlaced() && layoutNode.getWidth() > 0 && layoutNode.getHeight() > 0) {
                ViewMaskResolver viewMaskResolver = nodeResolver.viewCache;
                viewMaskResolver.getClass();
                // Uses the same identity-keyed id map as views, but with no callback when a new id
                // is allocated.
                Map idMap = (Map) viewMaskResolver.lazyMaskState.getValue();
                Integer identityKey = Integer.valueOf(System.identityHashCode(layoutNode));
                Object storedId = idMap.get(identityKey);
                if (storedId == null) {
                    storedId = Integer.valueOf(IdGenerator.nextId());
                    idMap.put(identityKey, storedId);
                }
                int nodeId = ((Number) storedId).intValue();
                List modifierInfo = layoutNode.getModifierInfo();
                androidx.compose.ui.geometry.Rect bounds = androidx.compose.ui.layout.LayoutCoordinatesKt.boundsInRoot(layoutNode.getCoordinates());
                androidx.compose.ui.layout.ModifierInfo lastModifier = (androidx.compose.ui.layout.ModifierInfo) kotlin.collections.CollectionsKt.lastOrNull(modifierInfo);
                androidx.compose.ui.layout.LayoutCoordinates modifierCoordinates;
                androidx.compose.ui.geometry.Rect modifierBounds;
                if (lastModifier != null && (modifierCoordinates = lastModifier.getCoordinates()) != null) {
                    modifierBounds = androidx.compose.ui.layout.LayoutCoordinatesKt.boundsInRoot(modifierCoordinates);
                } else {
                    modifierBounds = bounds;
                }
                // The offset is the node's root bounds minus those of its last modifier's
                // coordinates. Bounds left 40 against modifier left 32 gives an x offset of 8, and
                // this value is handed to each child entry.
                long offset = androidx.compose.ui.geometry.OffsetKt.Offset(bounds.getLeft() - modifierBounds.getLeft(), bounds.getTop() - modifierBounds.getTop());
                // With modifiers present the last modifier's bounds are used, otherwise the node's
                // own. The rect is then shifted by the two floats packed into this entry's key.
                androidx.compose.ui.geometry.Rect visibleBounds = (modifierInfo.isEmpty() ? bounds : modifierBounds).translate(androidx.compose.ui.util.InlineClassHelperKt.unpackFloat1(layoutNodeEntry.key), androidx.compose.ui.util.InlineClassHelperKt.unpackFloat2(layoutNodeEntry.key));
                Object renderer = null;
                try {
                    // The renderer is read reflectively, and any failure leaves it null, which
                    // only skips draw-node extraction below.
                    Field field = (Field) Globals.rendererMapper.getValue();
                    if (field != null) {
                        renderer = field.get(layoutNode);
                    }
                } catch (Throwable ignored) {
                }
                ArrayList modifierHashes = new ArrayList();
                Iterator modifierIterator = modifierInfo.iterator();
                String modifierMask = null;
                String layoutId = null;
                // Every modifier is scanned. A modifier of the checked type supplies the mask, the
                // last one winning. A LayoutIdElement with a String id supplies the class name.
                // Each modifier's hashCode is recorded so that changes can be detected between
                // passes.
                while (modifierIterator.hasNext()) {
                    Modifier modifier = ((androidx.compose.ui.layout.ModifierInfo) modifierIterator.next()).getModifier();
                    if (modifier instanceof com.amplitude.d2_2) {
                        modifierMask = ((com.amplitude.d2_2) modifier).c;
                    } else if (Intrinsics.areEqual(modifier.getClass().getSimpleName(), "LayoutIdElement")) {
                        Object id = ((androidx.compose.ui.layout.LayoutIdParentData) modifier).getLayoutId();
                        layoutId = id instanceof String ? (String) id : null;
                    }
                    modifierHashes.add(Integer.valueOf(modifier.hashCode()));
                }
                ViewNode parentNode = layoutNodeEntry.node;
                // A masked parent always masks its children
                if (!Intrinsics.areEqual(parentNode != null ? parentNode.tooltip : null, "amp-mask")) {
                    // When the parent is not amp-mask, the node's own modifier mask wins, then the
                    // parent's mask, then null at the root.
                    if (modifierMask == null) {
                        if (parentNode != null) {
                            maskTag = parentNode.tooltip;
                        } else {
                            maskTag = null;
                        }
                    } else {
                        maskTag = modifierMask;
                    }
                }
                boolean isBlocked = Intrinsics.areEqual(maskTag, "amp-block");
                androidx.compose.ui.node.InteroperableComposeUiNode interopNode = layoutNode instanceof androidx.compose.ui.node.InteroperableComposeUiNode ? (androidx.compose.ui.node.InteroperableComposeUiNode) layoutNode : null;
                View interopView = interopNode != null ? (View) interopNode.getInteropView() : null;
                // Nodes without a String layout id are named "unknown".
                String className = layoutId == null ? "unknown" : layoutId;
                float left = visibleBounds.getLeft();
                float top = visibleBounds.getTop();
                // Width and height are truncated from floats; left 10.5 and right 110.9 give width
                // 100.
                int width = (int) (visibleBounds.getRight() - left);
                int height = (int) (visibleBounds.getBottom() - top);
                ViewNode viewNode = new ViewNode(nodeId, className, null, isBlocked, null, (int) left, (int) top, 0.0f, width, height, 0, 0, null, maskTag, null, false, null, 133691692);
                if (parentNode != null) {
                    parentNode.appendChild(viewNode);
                }
                if (viewNode.showPlaceholder) {
                    result = new Pair(viewNode, emptyList);
                } else if (interopView == null) {
                    w.w0_2 dataFactory = new w.w0_2(29, modifierHashes, layoutNode);
                    // ComposeNodeData is cached per depth and then per node id, and is created by
                    // the factory on first sight.
                    BitmapPoolHolder bitmapPoolHolder = nodeResolver.nodeCache;
                    bitmapPoolHolder.getClass();
                    LinkedHashMap cache = bitmapPoolHolder.cache;
                    int depth = layoutNodeEntry.depth;
                    Integer depthKey = Integer.valueOf(depth);
                    Object depthEntries = cache.get(depthKey);
                    if (depthEntries == null) {
                        depthEntries = new LinkedHashMap();
                        cache.put(depthKey, depthEntries);
                    }
                    Map nodeEntries = (Map) depthEntries;
                    Integer nodeKey = Integer.valueOf(nodeId);
                    Object storedData = nodeEntries.get(nodeKey);
                    if (storedData == null) {
                        storedData = (ComposeNodeData) dataFactory.invoke();
                        nodeEntries.put(nodeKey, storedData);
                    }
                    ComposeNodeData composeNodeData = (ComposeNodeData) storedData;
                    boolean modifiersChanged = !Intrinsics.areEqual(composeNodeData.modifierHashCodes, modifierHashes);
                    WeakReference childrenRef = composeNodeData.childrenRef;
                    // When the modifier hashes differ, the stored entry is replaced with the new
                    // hashes but keeps the same weak children reference.
                    if (modifiersChanged) {
                        Intrinsics.checkNotNullParameter(childrenRef, "childrenRef");
                        ComposeNodeData updatedData = new ComposeNodeData(modifierHashes, childrenRef);
                        Integer updatedKey = Integer.valueOf(depth);
                        Object updatedEntries = cache.get(updatedKey);
                        if (updatedEntries == null) {
                            updatedEntries = new LinkedHashMap();
                            cache.put(updatedKey, updatedEntries);
                        }
                        ((Map) updatedEntries).put(Integer.valueOf(nodeId), updatedData);
                    }
                    Modifier.Node headNode = null;
                    // The head Modifier.Node comes reflectively from the renderer.
                    // generateSequence then follows NextNodeFunction until it returns null, and a
                    // null head gives an empty chain.
                    if (renderer != null) {
                        try {
                            Field field = (Field) Globals.animatorMapper.getValue();
                            Object value = field != null ? field.get(renderer) : null;
                            if (value instanceof Modifier.Node) {
                                headNode = (Modifier.Node) value;
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                    List nodeChain = kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.generateSequence(headNode, NextNodeFunction.INSTANCE));
                    ArrayList coordinatesList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(modifierInfo, 10));
                    Iterator coordinatesIterator = modifierInfo.iterator();
                    while (coordinatesIterator.hasNext()) {
                        coordinatesList.add(((androidx.compose.ui.layout.ModifierInfo) coordinatesIterator.next()).getCoordinates());
                    }
                    // zip pairs nodes with modifier coordinates by position and stops at the
                    // shorter list; only nodes that unwrap to a DrawModifierNode are kept.
                    List zipped = kotlin.collections.CollectionsKt.zip(nodeChain, coordinatesList);
                    ArrayList drawNodes = new ArrayList();
                    Iterator zippedIterator = ((ArrayList) zipped).iterator();
                    while (zippedIterator.hasNext()) {
                        Pair pair = (Pair) zippedIterator.next();
                        Modifier.Node modifierNode = (Modifier.Node) pair.getFirst();
                        androidx.compose.ui.layout.LayoutCoordinates coordinates = (androidx.compose.ui.layout.LayoutCoordinates) pair.getSecond();
                        androidx.compose.ui.node.DrawModifierNode drawNode = NodeResolver.unwrapNode(modifierNode);
                        Pair drawPair = drawNode != null ? new Pair(drawNode, coordinates) : null;
                        if (drawPair != null) {
                            drawNodes.add(drawPair);
                        }
                    }
                    if (!drawNodes.isEmpty()) {
                        // The drawing origin is the top-left of the modifier bounds in root
                        // coordinates.
                        DrawModifierData drawModifierData = new DrawModifierData(drawNodes, androidx.compose.ui.geometry.OffsetKt.Offset(modifierBounds.getLeft(), modifierBounds.getTop()));
                        CompositionData compositionData = new CompositionData(viewNode.viewClassName, viewNode.width, viewNode.height, layoutNode.getDensity(), layoutNode.getLayoutDirection());
                        android.util.LruCache resultCache = viewMaskResolver.resultCache;
                        int cacheKey = viewNode.nodeId;
                        Object cached = resultCache.get(cacheKey);
                        PictureScreenshot pictureScreenshot = cached instanceof PictureScreenshot ? (PictureScreenshot) cached : null;
                        // Re-record only when the node or its modifiers changed
                        if (pictureScreenshot == null || !Intrinsics.areEqual(pictureScreenshot.snapshot, compositionData) || modifiersChanged) {
                            // A null mask level from the privacy config falls back to
                            // MaskLevel.LIGHT.
                            MaskLevel maskLevel = viewMaskResolver.privacyConfig.getMaskLevel();
                            pictureScreenshot = new PictureScreenshot(compositionData, drawModifierData, maskLevel == null ? MaskLevel.LIGHT : maskLevel, viewMaskResolver.logger);
                            resultCache.put(cacheKey, pictureScreenshot);
                        }
                        viewNode.transientProps.bitmapRendering = pictureScreenshot;
                    }
                    List children = emptyList;
                    // childrenRef is weak; once it is cleared, this node is emitted with no
                    // children for this pass.
                    androidx.compose.runtime.collection.MutableVector childVector = (androidx.compose.runtime.collection.MutableVector) childrenRef.get();
                    if (childVector != null) {
                        int childCount = childVector.getSize();
                        LayoutNodeEntry[] entries = new LayoutNodeEntry[childCount];
                        for (int index = 0; index < childCount; index++) {
                            androidx.compose.ui.node.LayoutNode child = (androidx.compose.ui.node.LayoutNode) childVector.getContent()[index];
                            // Each child entry gets this node as parent, the same depth value and
                            // this node's offset.
                            entries[index] = new LayoutNodeEntry(child, viewNode, layoutNodeEntry.depth, offset);
                        }
                        children = kotlin.collections.ArraysKt.toList(entries);
                    }
                    result = new Pair(viewNode, children);
                } else {
                    // A node that hosts an Android view is not drawn here; that view is queued as
                    // a ViewTarget child under this node.
                    List children = kotlin.collections.CollectionsKt.listOf(new ViewTarget(interopView, viewNode));
                    result = new Pair(viewNode, children);
                }
            } else {
                result = ReplayConstants.defaultDispatcher;
            }
        }
        ViewNode mappedNode = (ViewNode) result.getFirst();
        // Both branches meet here: child targets go to the queue tail, which keeps the traversal
        // breadth-first.
        queue.addAll((List) result.getSecond());
        return mappedNode;
    }
}
