package com.zalrotec.deprecation;

/**
 * Identifies the target end of life for a deprecated element.
 */
public enum TargetYear {
	
	/**
	 * Scheduled to be removed in SRU 2022.
	 */
	SRU2022,
	
	/**
	 * Scheduled to be removed in SRU 2023.
	 */
	SRU2023,
	
	/**
	 * Scheduled to be removed in SRU 2024.
	 */
	SRU2024

}
