package app.replay3

/** How a [ViewScreenshot] captured its view; [ViewMaskResolver] reuses each kind by its own rule. */
enum class ViewKind {
    VIEW_GROUP,
    BASIC_VIEW,
    TEXTURE_VIEW,
    SURFACE_VIEW,
}
