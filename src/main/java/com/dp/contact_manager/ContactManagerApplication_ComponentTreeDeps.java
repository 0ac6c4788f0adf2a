/*
 * Declares an empty final class that holds no members or state.
 */
package com.dp.contact_manager;

public final class ContactManagerApplication_ComponentTreeDeps {
}
