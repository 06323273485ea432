// Stand-in for the vendor cast-state library's mobile.androidlibraries.kformats.core.model.PlayerState
// (unpublished): the local player's state that a cast controller is told.
package mobile.androidlibraries.kformats.core.model;

public enum PlayerState { LOADING, ERROR, ENDED, READY }
