/*
 * Defines an Error that is thrown with a fixed not-implemented message.
 */
package app.functional

class NotImplementedStub : Error("An operation is not implemented: Not yet implemented")
