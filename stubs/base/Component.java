// Stand-in for the outside base class of cdn.ProbeHandler (its library is not served; none of its
// members is called).
package base;

public abstract class Component {
}
