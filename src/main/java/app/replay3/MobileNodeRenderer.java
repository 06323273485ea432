/*
 * Turns a tree of captured ViewNode objects into ElementNode objects whose attributes carry inline
 * CSS, laying each node out as an absolutely positioned HTML element. buildNodeTree walks the tree
 * and calls nodeAttributes for each node, which assembles style fragments with toStyleString and
 * joinStyles. A node with a transitionName gets a hash-based class name and is recorded in the
 * caller's backgroundImages list. backgroundImageRule produces a CSS class rule for an
 * EncodedImage. That list is the only state shared across calls, and it is filled as a side effect
 * while the tree is built.
 */
package app.replay3;

import android.graphics.Matrix;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.Charsets;

public final class MobileNodeRenderer {

    // MARK: - Constants

    public static final Map defaultStyles = MapsKt.mapOf(
        new Pair(
            "background-color", "#DEDFE2"
        ),
        new Pair(
            "background-image",
            "url(https://static.amplitude.com/onenav/static/img/image-not-supported.svg)"
        ),
        new Pair(
            "background-size", "clamp(64px, 20%, 80%)"
        ),
        new Pair(
            "background-repeat", "no-repeat"
        ),
        new Pair(
            "background-position", "center"
        ),
        new Pair(
            "border", "dotted"
        ),
        new Pair(
            "border-width", "2px"
        ),
        new Pair(
            "border-color", "red"
        )
    );

    // MARK: - Public

    public static String backgroundImageRule(
        EncodedImage encodedImage,
        String identifier
    ) {
        // Produces one CSS class rule: the EncodedImage data is embedded as a base64 WebP data
        // URL, followed by fixed flex and background declarations. For identifier "bg-x" the
        // result is ".bg-x { background-image: url(data:image/webp;base64,DATA);
        // display:flex;...;background-repeat:none; }", and the space before the brace comes from
        // the appended ' '.
        Intrinsics.checkNotNullParameter(
            encodedImage, "encodedImage"
        );
        Intrinsics.checkNotNullParameter(
            identifier, "identifier"
        );
        var backgroundRule =
            new StringBuilder(".")
                .append(identifier)
                .append(
                    " { background-image: url(data:image/webp;base64,")
                .append(encodedImage.data)
                .append("); ");
        var backgroundStyle = toStyleString(
            new Pair(
                "display", "flex"
            ),
            new Pair(
                "align-items", "stretch"
            ),
            new Pair(
                "justify-content", "center"
            ),
            new Pair(
                "background-size", "contain"
            ),
            new Pair(
                "background-repeat", "none"
            )
        );
        backgroundRule.append(
            backgroundStyle
        ).append(' ');
        // Light background behind the generic image icon
        var styles = new ArrayList();
        var fallback = 
            "https://static.amplitude.com/onenav/static/img/image-icon.svg";
        // When data holds the fallback icon address instead of image bytes, one more declaration
        // follows the fixed ones, giving "...background-repeat:none; background:#ebf5ff;}".
        if (Intrinsics.areEqual(encodedImage.data, fallback)) {
            styles.add(
                toStyleString(
                    new Pair(
                        "background", "#ebf5ff"
                    )
                )
            );
        }
        // styles holds at most one entry, so the newline separator never appears and an empty list
        // adds nothing before the closing brace.
        var styleString = 
            CollectionsKt.joinToString(styles, "\n", "", "", -1, "...", null);
        return backgroundRule.append(styleString).append('}').toString();
    }

    /**
     * With no pairs the result is the empty string. Pairs go into a LinkedHashMap, so declarations
     * keep argument order, and a repeated key keeps its first position but takes the last value.
     * Null values are dropped later by joinStyles.
     */
    public static String toStyleString(
        Pair... styles
    ) {
        String styleString = "";
        if (styles.length != 0) {
            var map = new LinkedHashMap();
            MapsKt.putAll(map, styles);
            styleString = joinStyles("", map);
        }
        return styleString;
    }

    /**
     * Builds the attribute map for one node. The style string is concatenated in a fixed order:
     * position and size, then transform and background-image styles, border radii, the inline
     * styleObject, and finally the placeholder defaults, so for a property set in several groups
     * the later group wins in CSS. textColor is masked to its low 24 bits, so 0xFF112233 becomes
     * background-color "#112233"; a null textColor leaves a null entry that is skipped.
     */
    public static Map nodeAttributes(
        ViewNode node, 
        ArrayList backgroundImages
    ) {
        Intrinsics.checkNotNullParameter(
            node, "mobileNode"
        );
        // Filled only by the transitionName branch below and emitted as the "class" attribute when
        // non-empty.
        var classes = new ArrayList();
        // Inline styles
        var styleObject = MapsKt.mutableMapOf(
            new Pair(
                "background-color", 
                node.textColor != null
                ? String.format("#%06X", 
                        new Object[]{ 
                            node.textColor & 0xFFFFFF 
                        })
                : null
            )
        );

        // Stays empty until the position block is built, so appending it there adds nothing.
        String styleString = "";
        // Border radii, all left unset
        var borderRadius = MapsKt.mutableMapOf(
            new Pair(
                "border-top-left-radius", null
            ),
            new Pair(
                "border-top-right-radius", null
            ),
            new Pair(
                "border-bottom-right-radius", null
            ),
            new Pair(
                "border-bottom-left-radius", null
            )
        );
        // Offset, applied as negative margins
        int offsetY = node.elevation;
        int offsetX = node.zIndex;
        // Either offset being non-zero turns offsetting on: elevation 5 and zIndex 3 give
        // margin-top:-5 and margin-left:-3, and the clip branch below reuses the same two values.
        var shouldOffset = (
            offsetX != 0 || offsetY != 0 ? 1 : 0
        );
        if (shouldOffset != 0) {
            styleObject.put(
                "margin-top", String.valueOf(-offsetY)
            );
            styleObject.put(
                "margin-left", String.valueOf(-offsetX)
            );
        }
        Float zoom = node.zoom;
        // Written only when present, as the float's string form, so 1.5 gives zoom:1.5.
        if (zoom != null) {
            styleObject.put(
                "zoom", String.valueOf(zoom)
            );
        }
        // Clipping: an offset node is clipped to its own bounds
        if (node.clipChildren) {
            // Offsets 3 and 5 with a 100 by 50 node give clip-path xywh(3px 5px 100px 50px);
            // without an offset, overflow clipping is used instead.
            if (shouldOffset != 0) {
                styleObject.put(
                    "clip-path",
                    "xywh(" + offsetX + "px " + offsetY + "px " + node.width + "px " + node.height + "px)"
                );
            } else {
                styleObject.put(
                    "overflow", "clip"
                );
            }
        }
        // Position and size
        var position = new StringBuilder()
            .append(styleString)
            .append(
                toStyleString(
                    new Pair(
                        "position", "absolute"
                    ),
                    new Pair(
                        "left", node.positionX + "px"
                    ),
                    new Pair(
                        "top", node.positionY + "px"
                    ),
                    new Pair(
                        "width", node.width + "px"
                    ),
                    new Pair(
                        "height", node.height + "px"
                    )
                )
            ).toString();
        float alpha = node.alpha;
        if (alpha != 0.0f) {
            styleObject.put(
                "z-index", String.valueOf(alpha)
            );
        }
        // Transform (apply only if it's not identity)
        var transformStyles = new LinkedHashMap();
        // A null transform and an identity matrix both leave transformStyles without transform
        // entries.
        if (node.transform != null) {
            if (!node.transform.isIdentity()) {
                // Transform to CSS matrix format
                float[] values = new float[9];
                // Android's Matrix has nine entries, but CSS matrix(a, b, c, d, e, f) takes scale
                // X, skew Y, skew X, scale Y, translate X and translate Y in that order, so the
                // perspective row is dropped.
                node.transform.getValues(values);
                String transformStr = String.format(
                    "matrix(%s)", 
                    new Object[]{ 
                        values[Matrix.MSCALE_X] +
                        ", " +
                        values[Matrix.MSKEW_Y] +
                        ", " +
                        values[Matrix.MSKEW_X] +
                        ", " +
                        values[Matrix.MSCALE_Y] +
                        ", " +
                        values[Matrix.MTRANS_X] +
                        ", " +
                        values[Matrix.MTRANS_Y]
                    }
                );
                transformStyles.put(
                    "transform", transformStr
                );
                // Sets the origin to the element's top-left corner instead of the CSS default
                // centre, so the matrix's translation keeps its meaning.
                transformStyles.put(
                    "transform-origin", "0 0"
                );
            }
        }
        // Background image, referenced through a class named after its hash
        if (node.transitionName != null) {
            String name = node.transitionName;
            // The name is hashed with the shared, lazily created MessageDigest from Hashing, so
            // the same name always yields the same class name.
            byte[] bytes = name.getBytes(Charsets.UTF_8);
            byte[] hash = ((MessageDigest) Hashing.digest.getValue()).digest(bytes);
            StringBuilder hex = new StringBuilder(hash.length * 2);
            // Each byte becomes two lowercase hex digits, and masking with 0xf undoes sign
            // extension: byte 0xAB (-85) gives -85>>4 = -6, &0xf = 10, 'a', then -85&0xf = 11,
            // 'b'.
            for (byte b : hash) {
                hex.append("0123456789abcdef".charAt(b >> 4 & 0xf));
                hex.append("0123456789abcdef".charAt(b & 0xf));
            }
            var imageObject = new EncodedImage(
                hex.toString(), 
                name, 
                0
            );
            // The class is "bg-" plus the EncodedImage's hash field, and the NamedTarget pairs the
            // image with that class in the caller's list; a repeated name appends another entry
            // with the same class.
            var identifier = "bg-" + imageObject.hash;
            classes.add(identifier);
            backgroundImages.add(
                new NamedTarget(imageObject, identifier)
            );
            // These stretch the class-supplied background image over the node's whole box without
            // tiling.
            transformStyles.put(
                "background-repeat", "no-repeat");
            transformStyles.put(
                "background-position", "center");
            transformStyles.put(
                "background-size", "100% 100%");
        }
        // Build style string for transforms
        styleString = new StringBuilder()
            .append(position)
            .append(joinStyles("", transformStyles))
            .toString();
        // Every radius is null, so joinStyles skips them all; a radius set to 8 would come out as
        // border-top-left-radius:8px; because of the px suffix.
        styleString = new StringBuilder()
            .append(styleString)
            .append(
                joinStyles("px", borderRadius)
            )
            .toString();
        styleString = new StringBuilder()
            .append(styleString)
            .append(
                joinStyles("", styleObject)
            )
            .toString();
        // Placeholder styles come last so they override earlier declarations of the same property.
        if (node.showPlaceholder) {
            styleString = new StringBuilder()
                .append(styleString)
                .append(
                    joinStyles("", defaultStyles)
                )
                .toString();
        }
        // id and mobile-id both carry nodeId, and data-view-class and data-resource-name may be
        // null in the map. viewId is passed through the three Delimiters patterns in turn, and
        // each match is replaced by Delimiters.separator.
        Map attributes = MapsKt.mutableMapOf(
            new Pair(
                "id", node.nodeId
            ),
            new Pair(
                "style", styleString
            ),
            new Pair(
                "data-view-class", 
                node.viewClassName
            ),
            new Pair(
                "mobile-id", node.nodeId
            ),
            new Pair(
                "data-resource-name",
                node.viewId != null ? 
                    Delimiters.colonPattern.replace( 
                        Delimiters.slashPattern.replace( 
                            Delimiters.dotPattern.replace( 
                                node.viewId, 
                                Delimiters.separator
                            ), 
                        Delimiters.separator
                    ),
                Delimiters.separator
                )
                : null
            )
        );
        // MapsKt.plus returns a new map each time, so attributes is reassigned. A sandbox that
        // lists only allow-same-origin keeps scripts in the framed page from running.
        if (Intrinsics.areEqual(node.tagName, "iframe")) {
            attributes = MapsKt.plus(
                MapsKt.plus(
                    attributes, 
                    new Pair("sandbox", "allow-same-origin")
                ), 
                new Pair("scrolling", "no")
            );
        }
        // Class names are space-separated, for example "bg-1f2a bg-9c0d".
        if (!classes.isEmpty()) {
            String classNames = CollectionsKt.joinToString(classes, " ", "", "", -1, "...", null);
            attributes = MapsKt.plus(
                attributes, 
                new Pair("class", classNames)
            );
        }
        if (node.viewGroup != null) {
            attributes = MapsKt.plus(
                attributes, 
                new Pair(
                    "data-handler", node.viewGroup
                )
            );
        }
        return attributes;
    }

    /**
     * Concatenates each non-null entry as key:value plus suffix and a semicolon, in the map's
     * iteration order: suffix "px" with {width=10, height=null} gives "width:10px;". An empty or
     * all-null map gives "".
     */
    public static String joinStyles(
        String suffix, 
        Map styleDict
    ) {
        String styleString = "";
        Iterator mIterator = 
            styleDict.keySet().iterator();
        while (mIterator.hasNext()) {
            var key = (String) mIterator.next();
            Object item = styleDict.get(key);
            if (item != null) {
                styleString = new StringBuilder()
                    .append(styleString)
                    .append(key)
                    .append(":")
                    .append(item)
                    .append(suffix)
                    .append(';')
                    .toString();
            }
        }
        return styleString;
    }

    /**
     * Works depth-first, converting all children before computing the node's own attributes. As a
     * result, backgroundImages receives descendants' entries before the node's own, and recursion
     * depth equals tree depth. A node with empty childNodes gets an empty child list.
     */
    public static ElementNode buildNodeTree(
        ViewNode mobileNode, 
        ArrayList backgroundImages
    ) {
        var result = new ArrayList();
        List subnodes = mobileNode.childNodes;
        if (!subnodes.isEmpty()) {
            Iterator mIterator = subnodes.iterator();
            while (mIterator.hasNext()) {
                result.add(
                    buildNodeTree(
                        (ViewNode) mIterator.next(),
                        backgroundImages
                    )
                );
            }
        }
        return new ElementNode(
            mobileNode.id(),
            mobileNode.tagName,
            nodeAttributes(
                mobileNode, 
                backgroundImages
            ),
            result, 
            112
        );
    }
}
