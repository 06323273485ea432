// Stand-in for the Amplitude session-replay SDK's SnapshotException (the SDK is not served): why a
// view-tree capture gave no tree.
package replay

class SnapshotException(message: String) : Exception(message)
