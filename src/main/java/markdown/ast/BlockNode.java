package markdown.ast;

/**
 * Node type for a Block.
 */
public abstract class BlockNode extends Node {
  @Override
  public final Node getParent() {
    // Should only ever be null or a block
    return (BlockNode) parent;
  }

  @Override
  public final void setParent(Node parent) {
    // Null fails this check too, so only unlink can clear a block's parent.
    if (parent instanceof BlockNode) {
      this.parent = parent;
    } else {
      throw new IllegalArgumentException("Parent of block must also be block (can not be inline)");
    }
  }
}
