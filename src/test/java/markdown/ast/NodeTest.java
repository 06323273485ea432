/*
 * Checks the tree rules of the markdown nodes. appendChild first unlinks a node from any old
 * parent and keeps the first, last, previous and next links of both parents consistent. A block
 * node may not go under an inline one, and a visitor reaches each literal in document order,
 * nested ones included.
 */
package markdown.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class NodeTest {

    @Test
    public void appendChildMovesTheNodeAndUnlinkRepairsTheSiblings() {
        Paragraph first = new Paragraph();
        Paragraph second = new Paragraph();
        TextNode a = new TextNode();
        TextNode b = new TextNode();
        TextNode c = new TextNode();
        first.appendChild(a);
        first.appendChild(b);
        first.appendChild(c);
        assertSame(a, first.firstChild);
        assertSame(c, first.lastChild);
        assertSame(b, a.next);
        assertSame(b, c.previous);

        // Appending to another parent unlinks from the first one.
        second.appendChild(b);
        assertSame(second, b.parent);
        assertSame(c, a.next);
        assertSame(a, c.previous);
        assertNull(b.previous);
        assertNull(b.next);

        // Unlinking the first child makes its next sibling the first; unlinking the last remaining
        // child empties the parent and clears the child's own parent.
        a.unlink();
        assertSame(c, first.firstChild);
        c.unlink();
        assertNull(first.firstChild);
        assertNull(first.lastChild);
        assertNull(c.parent);
    }

    @Test
    public void aBlockCannotSitInsideAnInlineNode() {
        Emphasis emphasis = new Emphasis();
        Paragraph paragraph = new Paragraph();
        BlockQuote quote = new BlockQuote();
        quote.appendChild(paragraph);

        assertThrows(IllegalArgumentException.class, () -> emphasis.appendChild(paragraph));
        // The node was unlinked before the check, so it is left detached.
        assertNull(paragraph.getParent());
        assertNull(quote.firstChild);
        // An inline node may sit inside a block.
        paragraph.appendChild(emphasis);
        assertSame(paragraph, emphasis.getParent());
    }

    @Test
    public void theVisitorGoesThroughAllDescendantsInOrder() {
        BlockQuote quote = new BlockQuote();
        Paragraph paragraph = new Paragraph();
        quote.appendChild(paragraph);
        paragraph.appendChild(new LiteralNode("one"));
        Emphasis emphasis = new Emphasis();
        paragraph.appendChild(emphasis);
        emphasis.appendChild(new LiteralNode("two"));
        List<String> literals = new ArrayList<>();

        // Only the literal case is overridden, so the other nodes are walked through but not
        // recorded; "one" still comes before "two", although "two" sits one level deeper inside
        // the emphasis.
        quote.accept(new AbstractVisitor() {
            @Override
            public void visit(LiteralNode literal) {
                literals.add(literal.literal);
            }
        });

        assertEquals(List.of("one", "two"), literals);
    }
}
