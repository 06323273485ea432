// Stand-in for the Amplitude session-replay SDK's TouchPoint (the SDK is not served): one recorded
// position of a touch move, its time from the gesture's start.
package app.replay3

class TouchPoint(val x: Int, val y: Int, val timeOffset: Long)
