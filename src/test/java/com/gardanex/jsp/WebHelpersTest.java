/*
 * Unit checks of three web helpers that run without a server: the breadcrumb trail, the markup of
 * a Dojo text input, and the hex ids that SecureID derives from an array of strings. Each test
 * builds its object directly and asserts only on the strings it returns.
 */
package com.gardanex.jsp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gardanex.jsp.navigation.BreadCrumbs;
import com.gardanex.jsp.util.DojoUI;
import com.gardanex.security.SecureID;

import org.junit.jupiter.api.Test;

class WebHelpersTest {

	@Test
	void breadCrumbsGoBackToAPageAlreadyVisited() {
		BreadCrumbs crumbs = new BreadCrumbs();
		crumbs.push("Home", "/home");
		crumbs.push("Users", "/users");
		crumbs.push("Edit", "/users/edit");
		// Pushing Home a second time cuts the trail back to that crumb instead of adding a fourth:
		// one pop returns it and leaves the trail empty.
		crumbs.push("Home", "/home");
		assertEquals("[Home] /home", crumbs.pop().toString());
		assertTrue(crumbs.empty());
	}

	@Test
	void dojoTextInputAndSecureIds() throws Exception {
		String html = DojoUI.renderTextInput("fname", "First", "Name", "Type it", "Too long");
		assertTrue(html.contains("id=\"fname\"") && html.contains("name=\"First\"") && html.contains("invalidMessage:'Too long'"), html);
		// a text input takes text of any length
		assertFalse(html.contains("maxlength"), html);
		SecureID ids = new SecureID();
		String a = ids.getHexID(new String[] { "ACME", "JOHN" });
		// Forty characters of hex per id.
		assertEquals(40, a.length());
		// A new instance gives the same id for the same strings, so the id depends only on the
		// input and not on instance state.
		assertEquals(a, new SecureID().getHexID(new String[] { "ACME", "JOHN" }));
		// Changing one element of the array changes the id.
		assertNotEquals(a, ids.getHexID(new String[] { "ACME", "JANE" }));
	}
}
