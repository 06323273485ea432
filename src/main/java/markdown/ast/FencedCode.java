/*
 * Fenced code block holding its literal text, its info string, and the fence's character, length
 * and indent.
 */
package markdown.ast;

public final class FencedCode extends BlockNode {

  public String literal;
  public String info;
  public char fenceChar;
  public int fenceLength;
  public int fenceIndent;

  @Override
  public final void accept(Visitor visitor) {
    ((AbstractVisitor) visitor).visit(this);
  }
}
