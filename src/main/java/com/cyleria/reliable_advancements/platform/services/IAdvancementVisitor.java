/*
 * Declares a single boolean-returning search over advancements that takes an advancement
 * identifier and a world, hands file paths to a caller-supplied match predicate and a pairwise
 * path callback, and also takes recipe and verbose switches.
 */
package com.cyleria.reliable_advancements.platform.services;

import java.nio.file.Path;
import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.class_2960;
import net.minecraft.class_3218;

public interface IAdvancementVisitor {
    /**
     * Scans for advancements based on the provided criteria.
     */
    boolean findAdvancements(
            class_2960 advancement,
            class_3218 world,
            Function<Path, Boolean> matchPredicate,
            BiFunction<Path, Path, Boolean> diffConsumer,
            boolean enableRecipes, boolean verbose
    );
}
