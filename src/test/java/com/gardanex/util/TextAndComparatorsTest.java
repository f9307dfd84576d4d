/*
 * Unit checks of TextUtil's name parsing and its base-64 integer decoding, and of the two sort
 * comparators, each on small literal inputs.
 */
package com.gardanex.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.gardanex.database.DbRecord;
import com.gardanex.database.IDbRecord;
import com.gardanex.patients.Name;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class TextAndComparatorsTest {

	@Test
	void namesOfOneToThreeWords() {
		// parseName puts the last name first and then the given names; the "Last, First Middle"
		// form gives the same order.
		assertEquals(List.of("Smith", "John", "Michael"), TextUtil.parseName("John Michael Smith"));
		assertEquals(List.of("Smith", "John", "M"), TextUtil.parseName("John M Smith"));
		assertEquals(List.of("Smith", "John"), TextUtil.parseName("John Smith"));
		assertEquals(List.of("Smith", "John", "Michael"), TextUtil.parseName("Smith, John Michael"));
		Name name = new Name();
		name.setName("John Michael Smith");
		assertEquals("Smith", name.getLast());
		assertEquals("John", name.getFirst());
	}

	@Test
	void base64PairsDecodeWithAnUnsignedLowByte() {
		// after a lead byte, high and low byte pairs: 0x00C8 and 0x01C8
		String encoded = java.util.Base64.getEncoder().encodeToString(new byte[] { 0, 0, (byte) 0xC8, 1, (byte) 0xC8 });
		// The lead byte is skipped and each pair is read as high times 256 plus low. With the low
		// byte 0xC8 read as signed, the results would be -56 and 1×256−56 = 200 instead of 200 and
		// 456.
		assertArrayEquals(new int[] { 200, 456 }, TextUtil.decodeBase64Integers(encoded));
	}

	@Test
	void recordsSortedByAField() {
		List<IDbRecord> recs = new ArrayList<>();
		for (String k : new String[] { "3", "1", "2" }) {
			IDbRecord r = new DbRecord();
			r.set("KEY", k);
			recs.add(r);
		}
		// The comparator orders records by the named field in the direction given as text: "1"
		// comes first ascending and "3" comes first descending.
		recs.sort(new DbRecordComparator("KEY", "ASCENDING"));
		assertEquals("1", recs.get(0).get("KEY"));
		recs.sort(new DbRecordComparator("KEY", "DESCENDING"));
		assertEquals("3", recs.get(0).get("KEY"));
		List<String> s = new ArrayList<>(List.of("b", "c", "a"));
		s.sort(new StringComparator("ASCENDING"));
		assertEquals(List.of("a", "b", "c"), s);
	}
}
