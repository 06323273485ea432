/*
 * Empty abstract Component subtype, used as the target of ResponseHandler's non-zero variants.
 */
package cdn;

import base.Component;

public abstract class ProbeHandler extends Component {}
