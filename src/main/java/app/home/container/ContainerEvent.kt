package app.home.container

/**
 * An event of the container list (rows of a page), such as fetching more of a container.
 */
interface ContainerEvent
