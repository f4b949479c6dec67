package proxy

/**
 * The update run a prompt acts for; UpdateManager is the one in use.
 */
interface UpdateProxy
