/*
 * Returns every element of the list in random order. It draws random indexes and redraws any index
 * already used, so each index is taken exactly once.
 */
package com.velnolin.shoppingguide.page.index.home1.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RandomPicker {
	public static <T> List<T> pickRandomItems(List<T> fullList, Integer numberOfElements) {

		List<T> randomElements = new ArrayList<T>();

		Random random = new Random();

		List<Integer> usedIndexes = new ArrayList<Integer>();

		for (int i = 0; i < fullList.size(); i++) {
			int randomIndex = random.nextInt(fullList.size());

			if (!usedIndexes.contains(randomIndex)) {
				usedIndexes.add(randomIndex);
				randomElements.add(fullList.get(randomIndex));
			} else {
				// Decrementing i repeats this round, so the loop ends only after fullList.size()
				// distinct indexes have been taken.
				i--;
			}

		}
		return randomElements;
	}
}
