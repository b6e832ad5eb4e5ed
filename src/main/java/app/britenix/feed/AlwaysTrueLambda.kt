/*
 * Function object whose every call returns true without side effects.
 */
package app.britenix.feed

object AlwaysTrueLambda : () -> Boolean by { true }
