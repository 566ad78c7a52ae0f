/*
 * Declares an empty class with no annotations, fields or methods.
 */
package com.dorvinia.project.controller;

public class OrderMoneyController {
}
