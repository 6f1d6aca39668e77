package quanevia.util;

/**
 * Declares no members; it only marks implementing types.
 */
public interface Mediator
{
} // interface Mediator
