package markdown.ast;

/**
 * Visitor with a visit overload per node type; each visits the node's children. Override the overloads
 * of the nodes of interest and call super (or visitChildren) to go on into the children.
 */
public abstract class AbstractVisitor implements Visitor {

  public void visit(BlockQuote blockQuote) {
    visitChildren(blockQuote);
  }

  public void visit(BulletList bulletList) {
    visitChildren(bulletList);
  }

  public void visit(CustomBlock customBlock) {
    visitChildren(customBlock);
  }

  public void visit(Emphasis emphasis) {
    visitChildren(emphasis);
  }

  public void visit(FencedCode fencedCode) {
    visitChildren(fencedCode);
  }

  public void visit(HardBreak hardBreak) {
    visitChildren(hardBreak);
  }

  public void visit(Heading heading) {
    visitChildren(heading);
  }

  public void visit(HtmlBlock htmlBlock) {
    visitChildren(htmlBlock);
  }

  public void visit(HtmlInline htmlInline) {
    visitChildren(htmlInline);
  }

  public void visit(Image2 image2) {
    visitChildren(image2);
  }

  public void visit(IndentedCode indentedCode) {
    visitChildren(indentedCode);
  }

  public void visit(LeafNode leafNode) {
    visitChildren(leafNode);
  }

  public void visit(Link link) {
    visitChildren(link);
  }

  public void visit(ListItem listItem) {
    visitChildren(listItem);
  }

  public void visit(LiteralNode literalNode) {
    visitChildren(literalNode);
  }

  public void visit(OrderedList orderedList) {
    visitChildren(orderedList);
  }

  public void visit(Paragraph paragraph) {
    visitChildren(paragraph);
  }

  public void visit(SoftBreak softBreak) {
    visitChildren(softBreak);
  }

  public void visit(StrongEmphasis strongEmphasis) {
    visitChildren(strongEmphasis);
  }

  public void visit(TextNode textNode) {
    visitChildren(textNode);
  }

  public void visit(ThematicBreak thematicBreak) {
    visitChildren(thematicBreak);
  }

  /**
   * Visits the children of the node in order; a child may unlink itself while it is visited.
   */
  protected void visitChildren(Node parent) {
    Node node = parent.firstChild;
    while (node != null) {
      Node next = node.next;
      node.accept(this);
      node = next;
    }
  }
}
