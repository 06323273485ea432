/*
 * Maps a string or a boolean to OFF or ON.
 */
package app1001.common.domain.model.safeMode

enum class SafeModeValues {
	OFF,
	ON;
	
	companion object {
		
		fun valueFor( safeModeString: String? ): SafeModeValues {
			SafeModeValues.entries.forEach { safeModeValues ->
				if( safeModeValues.name.equals( safeModeString, ignoreCase = true ) ) return safeModeValues
			}
			// Null or unmatched strings fall back to OFF; matching ignores case, so "on" gives ON.
			return OFF
		}
		
		fun valueFor( safeModeBoolean: Boolean ) =
			if( safeModeBoolean ) ON
			else                  OFF
		
	}
	
}
