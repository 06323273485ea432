/*
 * Abstract base shared by list blocks, carrying the tight flag.
 */
package markdown.ast;

public abstract class ListBlock extends BlockNode {

  public boolean tight;

}
