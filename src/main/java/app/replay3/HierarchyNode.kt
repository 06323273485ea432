package app.replay3

/** One entry of the breadth-first walk of [ViewNodeMapper]: a view ([ViewTarget]) or a Compose layout node ([LayoutNodeEntry]). */
interface HierarchyNode
