/*
 * Holds a status code, a body and an attempt counter that starts at 0. The defaults bit mask
 * overrides arguments: bit 1 forces code to -1 and bit 2 forces body to null, so defaults 3 gives
 * code -1 and body null, whatever was passed.
 */
package app.replay3;

public final class SimpleResponse {
    public int attempts;
    public String body;
    public int code;

    public SimpleResponse(int code, String body, int defaults) {
        code = (defaults & 1) != 0 ? -1 : code;
        body = (defaults & 2) != 0 ? null : body;
        this.code = code;
        this.body = body;
        this.attempts = 0;
    }

    @Override
    public final String toString() {
        return new StringBuilder("SimpleUrlResponse(code=").append(this.code).append(", body=").append(this.body).append(')').toString();
    }
}
