/*
 * Checks that the matrix classes parse text with rows split by '|' and cells split by ',', and
 * that MathFunctions.multiply gives the matrix product.
 */
package com.gardanex.math;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MatrixTest {

	@Test
	void parsedMatricesMultiply() {
		MatrixDouble a = new MatrixDouble("1,2|3,4");
		MatrixDouble b = new MatrixDouble("5,6|7,8");
		MatrixDouble p = MathFunctions.multiply(a, b);
		assertEquals(2, p.getNRows());
		// 1*5+2*7 = 19, 1*6+2*8 = 22, 3*5+4*7 = 43 and 3*6+4*8 = 50.
		assertEquals(19.0, p.getCellValue(0, 0));
		assertEquals(22.0, p.getCellValue(0, 1));
		assertEquals(43.0, p.getCellValue(1, 0));
		assertEquals(50.0, p.getCellValue(1, 1));
		assertEquals(4, new MatrixInteger("1,2|3,4").getCellValue(1, 1));
		// Matrix keeps cells as text, so row 1, column 0 gives "3".
		assertEquals("3", new Matrix("1,2|3,4").getCell(1, 0));
	}
}
