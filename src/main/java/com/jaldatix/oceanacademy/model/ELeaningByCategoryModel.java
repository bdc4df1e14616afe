package com.jaldatix.oceanacademy.model;

/** eLearning material holds the same fields as course material. */
public class ELeaningByCategoryModel extends CourseModel {
}
