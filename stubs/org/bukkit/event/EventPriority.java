// Stand-in for the Bukkit API's EventPriority: handlers are called in this order.
package org.bukkit.event;

public enum EventPriority { LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR }
