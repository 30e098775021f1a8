/*
 * Empty subclass of ConversionManager that adds no fields or behaviour.
 */
package com.igaworks.conversion2;

class DefaultTracker
  extends ConversionManager
{}
