package markdown.ast;

/**
 * Node in a document.
 */
public abstract class Node {

  public Node parent = null;
  public Node firstChild = null;
  public Node lastChild = null;
  public Node previous = null;
  public Node next = null;

  /**
   * Accept method for the visitor pattern.
   *
   * @param visitor the visitor
   */
  public abstract void accept(Visitor visitor);

  /**
   * Append a child.
   *
   * @param node the node to append
   */
  public final void appendChild(Node node) {
    // unlink from previous parent
    node.unlink();
    // A BlockNode throws here on an inline parent; the node is already unlinked, so it ends up
    // detached.
    node.setParent(this);

    // On an empty child list the node becomes both first and last child.
    if (lastChild != null) {
      lastChild.next = node;
      node.previous = lastChild;
      lastChild = node;
    } else {
      firstChild = node;
      lastChild = node;
    }
  }

  public Node getParent() {
    return parent;
  }

  public void setParent(Node parent) {
    this.parent = parent;
  }

  /**
   * Additional details about this node to be included in toString().
   */
  public String getDetails() {
    return "";
  }

  /**
   * Repairs neighbours or the parent's first/last pointers, then clears own links; a detached node
   * stays unchanged.
   */
  public final void unlink() {
    if (this.previous != null) {
      this.previous.next = this.next;
    } else if (this.parent != null) {
      this.parent.firstChild = this.next;
    }
    if (this.next != null) {
      this.next.previous = this.previous;
    } else if (this.parent != null) {
      this.parent.lastChild = this.previous;
    }
    this.parent = null;
    this.next = null;
    this.previous = null;
  }

  @Override
  public final String toString() {
    return getClass().getSimpleName() + "{" + getDetails() + "}";
  }

}
