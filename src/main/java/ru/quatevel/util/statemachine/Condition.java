/*
 * Declares an interface with no members, so implementing it needs no methods.
 */
package ru.quatevel.util.statemachine;

public interface Condition {

}
