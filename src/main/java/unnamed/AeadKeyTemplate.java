/*
 * Maps each constant to a template name and looks that name up in KeyTemplateRegistry on request.
 */
package unnamed;

import java.security.GeneralSecurityException;

public enum AeadKeyTemplate {
  AES256_SIV("AES256_SIV");

  private final String mDeterministicAeadKeyTemplateName;

  AeadKeyTemplate(String deterministicAeadKeyTemplateName) {
    this.mDeterministicAeadKeyTemplateName = deterministicAeadKeyTemplateName;
  }

  /**
   * Lookup failures surface as GeneralSecurityException.
   */
  public EncryptionKeyTemplate getKeyTemplate() throws GeneralSecurityException {
    return KeyTemplateRegistry.get(this.mDeterministicAeadKeyTemplateName);
  }
}
