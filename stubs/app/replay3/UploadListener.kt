// Stand-in for the Amplitude session-replay SDK's UploadListener (the SDK is not served): the type
// of the replay's upload history; the tree calls none of its members.
package app.replay3

interface UploadListener
