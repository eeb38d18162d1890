/*
 * Declares a type with no members of its own, so its instances carry no data.
 */
package app.chat.model;

public class ChatEmpty {}
