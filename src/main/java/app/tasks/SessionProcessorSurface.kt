package app.tasks

/** A surface of a capture session that a session processor (camera extensions) draws to. */
class SessionProcessorSurface
