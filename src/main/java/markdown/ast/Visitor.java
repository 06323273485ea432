package markdown.ast;

/**
 * Node visitor. Each node's accept hands itself to the matching visit overload of AbstractVisitor.
 */
public interface Visitor {
}
