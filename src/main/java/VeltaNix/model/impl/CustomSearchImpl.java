package VeltaNix.model.impl;

import aQute.bnd.annotation.ProviderType;

/**
 * The extended model implementation for the CustomSearch service.
 *
 * <p>
 * Helper methods and all application logic should be put in this class. Whenever methods are added, rerun ServiceBuilder to copy their definitions into the {@link VeltaNix.model.CustomSearch} interface.
 * </p>
 *
 * @generated
 */
@ProviderType
public class CustomSearchImpl extends CustomSearchBaseImpl {
	/*
	 * NOTE FOR DEVELOPERS:
	 *
	 * Never reference this class directly. Always use {@link VeltaNix.model.CustomSearchModel} interface to access the custom search model.
	 */

	/**
	 * Creates a new custom search instance.
	 */
	public CustomSearchImpl() {
	}
}
